// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.contrarywind.interfaces;

/** An item of an options picker; the wheel shows getPickerViewText() (other items show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
