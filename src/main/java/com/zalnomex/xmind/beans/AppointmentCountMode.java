/*
 * Response wrapper whose data object holds appointment counters: not-in-store, confirmed and
 * in-store bespeak counts, pending and push numbers, and four numbered counts. All are ints that
 * keep the Java default of zero until set, and nothing here ties one counter to another.
 */
package com.zalnomex.xmind.beans;

public class AppointmentCountMode extends ResponseNodata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int notInStoreBespeak;
        private int confirmBespeak;
        private int inStoreBespeak;
        private int pendingNum;
        private int pushNum;
        /**
         * count1 to count4 are numbered only, and nothing in this class links them to the named
         * counters above.
         */
        private int count1;
        private int count2;
        private int count3;
        private int count4;

        public int getNotInStoreBespeak() {
            return notInStoreBespeak;
        }

        public int getConfirmBespeak() {
            return confirmBespeak;
        }

        public int getInStoreBespeak() {
            return inStoreBespeak;
        }

        public int getPendingNum() {
            return pendingNum;
        }

        public int getPushNum() {
            return pushNum;
        }

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }

        public int getCount3() {
            return count3;
        }

        public int getCount4() {
            return count4;
        }
    }
}
