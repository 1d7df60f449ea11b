/*
 * Base RecyclerView adapter in which subclasses only create a view binding for each view type and
 * fill it for one item. The base keeps its own item list, which refreshData replaces wholesale
 * before redrawing every row. Each row's binding is held in its ViewHolder.
 */
package com.evraria.lib_base.model

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseRvAdapter.ViewHolder<VB>>() {
    /**
     * Set only in onCreateViewHolder, so reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var sSelectPosition = -1
    private val dataList = mutableListOf<T>()
    private val mObDataList = MutableLiveData<Boolean>()

    /** Whether the adapter holds data, set by each [refreshData]. */
    val obDataList: LiveData<Boolean> get() = mObDataList

    abstract fun getViewBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    /** Shows a copy of the list; the list itself is left as it is. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        // This uses LiveData setValue, so refreshData must run on the main thread; an empty list
        // publishes false.
        mObDataList.value = dataList.isNotEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        context = parent.context
        return ViewHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) = bindView(holder.binding, dataList[position], position)

    override fun getItemCount() = dataList.size

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
