/*
 * Adapter that holds its rows in an AsyncListDiffer and answers getItem and getItemCount from the
 * differ's current list, so row counts and positions always follow the most recently applied list.
 */
package com.quabevel.android.util.recyclerview

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows come from a list diffed with the given callback.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {

    /**
     * The differ computes changes between lists off the main thread and posts the resulting
     * insert, remove and change calls back to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    open fun submitList(list: List<T>) = differ.submitList(list)

    /**
     * Submitting null empties the current list, so getItemCount becomes 0.
     */
    fun clearItems() = differ.submitList(null)

    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount() = differ.currentList.size
}
