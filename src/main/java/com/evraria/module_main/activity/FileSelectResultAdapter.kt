/*
 * Adapter for search results, built the same way as the full-list adapter. Rows inflate
 * ItemFileSelectBinding and bind through the shared config lambda, so checkbox state and clicks
 * match the full list.
 */
package com.evraria.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.ItemFileSelectBinding
import java.io.File

class FileSelectResultAdapter(private val adapterConfig: BindViewAdapterConfig<File, ItemFileSelectBinding>) : BaseRvAdapter<File, ItemFileSelectBinding>(){
    override fun getViewBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ItemFileSelectBinding {
        return ItemFileSelectBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemFileSelectBinding,
        entity: File,
        position: Int
    ) {
        // Position and sSelectPosition are passed on but are not used by the activity's lambda.
        adapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
    }

}
