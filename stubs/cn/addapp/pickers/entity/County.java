// Working replacement for the picker library (not served by any registry): only the members this app calls.
package cn.addapp.pickers.entity;

public class County extends Area {
}
