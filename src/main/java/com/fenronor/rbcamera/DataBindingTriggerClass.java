/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenronor.rbcamera;

public class DataBindingTriggerClass {}
