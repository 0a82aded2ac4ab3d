package com.draronex.gratitudejournal.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * RecyclerView adapter that hands each row of items to the delegate registered for its type in
 * delegatesManager. items is changed in place; callers notify the adapter afterwards.
 */
open class BaseDelegationAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegates must be added before the adapter is attached; the manager then maps each row to a
     * view type and back to the delegate that creates it.
     */
    val delegatesManager = AdapterDelegatesManager<List<T>>()

    val items: MutableList<T> = mutableListOf()

    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    /**
     * Partial binds pass the payloads to the same delegate so it can update part of a row; an
     * empty list means a full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun getItemCount(): Int = items.size
}
