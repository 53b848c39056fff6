package com.common.base.base

import androidx.lifecycle.LiveData

/** A LiveData whose value changes only through setValueManual. */
class ManualLiveData<T> : LiveData<T>() {
    fun setValueManual(value: T) {
        setValue(value)
    }
}
