/*
 * Adapter that lists countries as flag, name and phone code, and narrows them by name through its
 * own Filter. Views come from createViewFromResource, which recycles or inflates them using the
 * caller's layout for the closed view and the platform dropdown item for the list, and bindData
 * fills them. CountryFilter keeps a private copy of the starting countries. performFiltering
 * matches names against that copy on the filter's worker thread, and publishResults then replaces
 * the adapter's list with the matches.
 */
package com.quabevel.android.model.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import timber.log.Timber

class CountryAdapter(
        context: Context,
        @LayoutRes private val layoutResource: Int,
        @IdRes private val textViewResourceId: Int = 0,
        private val values: MutableList<CountryInfo>
) : ArrayAdapter<CountryInfo>(context, layoutResource, values) {

    private val filter = CountryFilter(values)

    private fun bindData(country: CountryInfo, view: TextView): TextView {
        // Example: code "DE", name "Germany" and phone_code "+49" give the flag, two spaces,
        // "Germany", two spaces, "(+49)". The raw phone_code is used, so no "+" is added here.
        view.text = country.countryFlag + "  " + country.name + "  (" + country.phone_code + ")"

        return view
    }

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

    override fun getFilter(): CountryFilter = filter

    inner class CountryFilter(
            private val originalList: MutableList<CountryInfo>
    ) : Filter() {
        /**
         * Snapshot taken once at construction. publishResults clears and refills the list handed
         * to ArrayAdapter, so later queries must filter this copy to get back entries an earlier
         * query removed.
         */
        private val sourceObjects: ArrayList<CountryInfo> = arrayListOf()

        init {
            synchronized(this) {
                sourceObjects.addAll(originalList)
            }
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as CountryInfo).name.orEmpty()
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint returns results whose values are null, and publishResults ignores
            // them, so the shown list stays as it is.
            if (constraint == null) {
                return FilterResults()
            }

            val results = FilterResults()

            // Example: "ger" would keep names such as Germany, Algeria and Nigeria, because each
            // name gets a case-insensitive substring test.
            if (constraint.isNotEmpty()) {
                val result: ArrayList<CountryInfo> = arrayListOf()
                sourceObjects.forEach {
                    if (isWithinConstraint(it, constraint))
                        result.add(it)
                }

                results.count = result.size
                results.values = result
            } else {
                // An empty constraint returns the whole snapshot itself, which brings back every
                // country.
                synchronized(this) {
                    results.values = sourceObjects
                    results.count = sourceObjects.size
                }
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            if (results.values == null) {
                return
            }
            val resultList: ArrayList<CountryInfo> = (results.values as ArrayList<CountryInfo>)

            // With zero matches the shown list keeps its current items, and observers are only
            // told the data is invalid.
            if (results.count > 0) {
                clear()
                addAll(resultList)
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }

        private fun isWithinConstraint(obj: CountryInfo, constraint: CharSequence): Boolean {
            // A null name becomes empty, which never contains a non-empty constraint.
            val objText = obj.name ?: ""
            return objText.toLowerCase().contains(constraint, true)
        }
    }

    /**
     * Reads the same list given to ArrayAdapter, so positions line up with the adapter's count
     * even after filtering has refilled that list.
     */
    override fun getItem(position: Int): CountryInfo {
        return values[position]
    }
}
