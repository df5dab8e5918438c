/*
 * Holds customer analysis figures for the period between timeStart and timeEnd: activation, num
 * and run counts in M1, M3 and M6 variants with their totals, plus counts of new, older and
 * scatterer customers and how many became members. Nothing here computes a value; every figure is
 * stored exactly as set, and the class does not implement Serializable.
 */
package com.zalnomex.xmind.beans;

public class CustDetailAnalyzeVo {

    /**
     * The int fields read 0 until set, and their setters accept any value, including negatives.
     */
    private int activationM1;
    private int activationM3;
    private int activationM6;
    /**
     * activationSum is stored on its own and is not computed from activationM1, activationM3 and
     * activationM6, so this class keeps no relation between them.
     */
    private int activationSum;
    private int numActiveMembership;
    private int numM1;
    private int numM3;
    private int numM6;
    private int numberOfNew;
    /**
     * numberOfNewArrive is a String while the neighbouring counts are ints, so it is not converted
     * to a number here.
     */
    private String numberOfNewArrive;
    private int numberOfNewChangeToMember;
    private int numberOfOlderSum;
    private int numberOfScatterer;
    private int numberOfScattererChangeToMember;
    /**
     * numberOfSum and runOfSum are also stored as given; nothing checks them against the other
     * counts.
     */
    private int numberOfSum;
    private int runM1;
    private int runM3;
    private int runM6;
    private int runOfSum;
    /**
     * timeEnd and timeStart are kept as raw strings with no parsing or ordering check, and read
     * null until set.
     */
    private String timeEnd;
    private String timeStart;

    public int getActivationM1() {
        return activationM1;
    }

    public void setActivationM1(int activationM1) {
        this.activationM1 = activationM1;
    }

    public int getActivationM3() {
        return activationM3;
    }

    public void setActivationM3(int activationM3) {
        this.activationM3 = activationM3;
    }

    public int getActivationM6() {
        return activationM6;
    }

    public void setActivationM6(int activationM6) {
        this.activationM6 = activationM6;
    }

    public int getActivationSum() {
        return activationSum;
    }

    public void setActivationSum(int activationSum) {
        this.activationSum = activationSum;
    }

    public int getNumActiveMembership() {
        return numActiveMembership;
    }

    public void setNumActiveMembership(int numActiveMembership) {
        this.numActiveMembership = numActiveMembership;
    }

    public int getNumM1() {
        return numM1;
    }

    public void setNumM1(int numM1) {
        this.numM1 = numM1;
    }

    public int getNumM3() {
        return numM3;
    }

    public void setNumM3(int numM3) {
        this.numM3 = numM3;
    }

    public int getNumM6() {
        return numM6;
    }

    public void setNumM6(int numM6) {
        this.numM6 = numM6;
    }

    public int getNumberOfNew() {
        return numberOfNew;
    }

    public void setNumberOfNew(int numberOfNew) {
        this.numberOfNew = numberOfNew;
    }

    public String getNumberOfNewArrive() {
        return numberOfNewArrive;
    }

    public void setNumberOfNewArrive(String numberOfNewArrive) {
        this.numberOfNewArrive = numberOfNewArrive;
    }

    public int getNumberOfNewChangeToMember() {
        return numberOfNewChangeToMember;
    }

    public void setNumberOfNewChangeToMember(int numberOfNewChangeToMember) {
        this.numberOfNewChangeToMember = numberOfNewChangeToMember;
    }

    public int getNumberOfOlderSum() {
        return numberOfOlderSum;
    }

    public void setNumberOfOlderSum(int numberOfOlderSum) {
        this.numberOfOlderSum = numberOfOlderSum;
    }

    public int getNumberOfScatterer() {
        return numberOfScatterer;
    }

    public void setNumberOfScatterer(int numberOfScatterer) {
        this.numberOfScatterer = numberOfScatterer;
    }

    public int getNumberOfScattererChangeToMember() {
        return numberOfScattererChangeToMember;
    }

    public void setNumberOfScattererChangeToMember(int numberOfScattererChangeToMember) {
        this.numberOfScattererChangeToMember = numberOfScattererChangeToMember;
    }

    public int getNumberOfSum() {
        return numberOfSum;
    }

    public void setNumberOfSum(int numberOfSum) {
        this.numberOfSum = numberOfSum;
    }

    public int getRunM1() {
        return runM1;
    }

    public void setRunM1(int runM1) {
        this.runM1 = runM1;
    }

    public int getRunM3() {
        return runM3;
    }

    public void setRunM3(int runM3) {
        this.runM3 = runM3;
    }

    public int getRunM6() {
        return runM6;
    }

    public void setRunM6(int runM6) {
        this.runM6 = runM6;
    }

    public int getRunOfSum() {
        return runOfSum;
    }

    public void setRunOfSum(int runOfSum) {
        this.runOfSum = runOfSum;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }
}
