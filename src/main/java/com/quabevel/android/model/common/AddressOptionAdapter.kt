/*
 * ArrayAdapter that shows each AddressOption as its displayText. getView and getDropDownView both
 * get a TextView from createViewFromResource. That helper reuses the recycled view or inflates a
 * layout: the caller's layout for the closed view and the platform dropdown item for the open
 * list. bindData then writes the text. getItem reads the caller's list directly.
 */
package com.quabevel.android.model.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.quabevel.android.model.verifyidentity.AddressOption

import timber.log.Timber

class AddressOptionAdapter(
        context: Context,
        @LayoutRes private val layoutResource: Int,
        @IdRes private val textViewResourceId: Int = 0,
        private val values: List<AddressOption>
) : ArrayAdapter<AddressOption>(context, layoutResource, values) {

    private fun bindData(country: AddressOption, view: TextView): TextView {
        view.text = country.displayText

        return view
    }

    /**
     * With textViewResourceId 0, the root of the reused or inflated view must itself be a
     * TextView. Otherwise that id must exist inside the layout, or a RuntimeException naming the
     * resource is thrown.
     */
    private fun createViewFromResource(itemView: View?, parent: ViewGroup, resource: Int): TextView {
        val context = parent.context
        val view: View = itemView ?: LayoutInflater.from(context).inflate(resource, parent, false)

        return try {
            if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                view.findViewById(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout")
            }
        } catch (ex: ClassCastException) {
            // A root that is not a TextView shows up here as a ClassCastException and is rethrown
            // as an IllegalStateException that keeps the cause.
            Timber.e("You must supply a resource ID for a TextView")
            throw IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", ex
            )
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * Indexes the constructor list directly, so positions match that list, and an index outside it
     * throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): AddressOption {
        return values[position]
    }
}
