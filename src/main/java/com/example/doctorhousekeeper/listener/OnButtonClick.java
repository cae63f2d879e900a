/*
 * Single callback with no arguments, run when a click is reported.
 */
package com.example.doctorhousekeeper.listener;

public interface OnButtonClick {
    void onClick();
}
