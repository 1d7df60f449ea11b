package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** What a [BaseRvAdapter] does to bind a row, and the layout manager its list takes. */
class BindViewAdapterConfig<T, VB : ViewBinding> {
    var bindView: (binding: VB, item: T, position: Int, selectPosition: Int) -> Unit = { _, _, _, _ -> }
    var layoutManager: RecyclerView.LayoutManager? = null

    fun onBindView(block: (binding: VB, item: T, position: Int, selectPosition: Int) -> Unit) {
        bindView = block
    }
}
