/*
 * Declares two no-argument callbacks, leftClick and rightClick, that an implementer supplies for
 * the two sides of a choice.
 */
package com.ixvera.hengjiang.base.interfaces;

public interface IDialogListener {
    public void leftClick();

    public void rightClick();
}
