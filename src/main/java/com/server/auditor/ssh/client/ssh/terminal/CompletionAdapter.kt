/*
 * Shows strings in one-line rows; getItems returns the backing list itself, so callers can refill
 * it in place.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Context
import android.widget.ArrayAdapter

class CompletionAdapter(context: Context, private val items: MutableList<String> = ArrayList()) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {

    fun getItems(): MutableList<String> = items
}
