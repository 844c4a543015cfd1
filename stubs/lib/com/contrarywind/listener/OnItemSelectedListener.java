/* Stand-in for Android-PickerView (com.contrarywind:wheelview / com.contrarywind:Android-PickerView), not served by any registry here: only the members this app calls. */
package com.contrarywind.listener;

/** Told the index the wheel settles on after the user moves it. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
