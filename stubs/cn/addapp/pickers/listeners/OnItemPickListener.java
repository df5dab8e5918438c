// Working replacement for the picker library (not served by any registry): only the members this app calls.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    void onItemPicked(int index, T item);
}
