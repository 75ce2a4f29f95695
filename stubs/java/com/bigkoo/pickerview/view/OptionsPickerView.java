// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Up to three linked wheels: the first shows the first list, the second the sub-list of the item
 * picked on the first, the third the sub-list of the items picked on the first two.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        selected = new int[]{pickerOptions.option1, pickerOptions.option2, pickerOptions.option3};
        LinearLayout row = initCustomLayout("optionspicker");
        for (int i = 0; i < 3; i++) {
            final int index = i;
            wheels[i] = addWheel(row);
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[index] = newVal;
                    if (mPickerOptions.restoreItem) {
                        for (int j = index + 1; j < 3; j++) {
                            selected[j] = 0;
                        }
                    }
                    refresh(index + 1);
                }
            });
        }
    }

    /** Sets the lists; a null list leaves its wheel (and the ones after it) out. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh(0);
    }

    /** Calls the OnOptionsSelectListener with the indices on the wheels. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }

    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = items(i);
            if (items == null) {
                selected[i] = 0;
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            selected[i] = Math.max(0, Math.min(items.size() - 1, selected[i]));
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                T item = items.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            setWheelItems(wheels[i], texts, selected[i]);
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    /** The list the wheel at this level shows for the current picks, or null if there is none. */
    private List<T> items(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items != null && selected[0] < options2Items.size() ? options2Items.get(selected[0]) : null;
        }
        if (options3Items == null || selected[0] >= options3Items.size()) {
            return null;
        }
        List<List<T>> lists = options3Items.get(selected[0]);
        return selected[1] < lists.size() ? lists.get(selected[1]) : null;
    }
}
