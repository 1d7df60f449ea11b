/*
 * An empty ViewModel base that BaseViewModelActivity's VM parameter requires.
 */
package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
