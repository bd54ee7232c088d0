/*
 * Stand-in for Android-PickerView's wheelview (com.contrarywind.interfaces.IPickerViewData): an option
 * item that names its own wheel text; other items are shown with String.valueOf.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
