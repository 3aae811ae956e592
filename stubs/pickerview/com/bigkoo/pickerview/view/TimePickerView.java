/*
 * Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview.view.TimePickerView).
 * The app only declares a field of this type and never builds one, so the type is all it needs.
 */
package com.bigkoo.pickerview.view;

public class TimePickerView {
}
