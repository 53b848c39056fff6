/*
 * Common ViewModel base for the app's view models; it adds nothing.
 */
package com.common.base.base

import androidx.lifecycle.ViewModel

open class BaseVM : ViewModel()
