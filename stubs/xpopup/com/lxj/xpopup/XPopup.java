/*
 * Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): the Builder that hands the popup
 * options to a custom popup view.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private boolean autoOpenSoftInput;
        private boolean autoFocusEditText = true;

        public Builder(Context context) {
        }

        /**
         * Shows the soft keyboard for the focused input field when the popup opens.
         */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * Gives the first input field of the popup the focus when the popup opens.
         */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            this.autoFocusEditText = autoFocusEditText;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setInputOptions(autoFocusEditText, autoOpenSoftInput);
            return popupView;
        }
    }
}
