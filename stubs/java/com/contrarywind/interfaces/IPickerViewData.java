// Stand-in for Android-PickerView WheelView com.contrarywind.interfaces.IPickerViewData (text a picker shows for an item).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
