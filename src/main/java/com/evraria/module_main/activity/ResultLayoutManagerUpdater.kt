/*
 * Sets the search result list's layout manager whenever obDataList emits. Only an explicit false
 * forces a new LinearLayoutManager. True or null prefers the config's layoutManager and creates a
 * LinearLayoutManager only if that is null.
 */
package com.evraria.module_main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.ItemFileSelectBinding
import java.io.File

class ResultLayoutManagerUpdater(
    private val recyclerView: RecyclerView,
    private val adapterConfig: BindViewAdapterConfig<File, ItemFileSelectBinding>
) : Function1<Boolean?, Unit> {

    override fun invoke(hasData: Boolean?) {
        recyclerView.layoutManager = if (hasData != false) adapterConfig.layoutManager ?: LinearLayoutManager(recyclerView.context) else LinearLayoutManager(recyclerView.context)
    }
}
