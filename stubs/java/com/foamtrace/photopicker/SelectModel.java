package com.foamtrace.photopicker;

/*
 * Stand-in for com.foamtrace.photopicker's SelectModel (not served by the registries): whether
 * PhotoPickerActivity returns one picked image or several.
 */
public enum SelectModel {
    SINGLE,
    MULTI
}
