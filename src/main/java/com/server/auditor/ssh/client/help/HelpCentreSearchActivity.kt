/*
 * The search screen, built on the help-centre library's SearchActivity with this app's own layout
 * and menu. Search is offered only while the help centre has entries.
 */
package com.server.auditor.ssh.client.help

import android.os.Bundle
import android.view.Menu
import com.server.auditor.ssh.client.R
import com.uservoice.uservoicesdk.HelpCentre
import com.uservoice.uservoicesdk.activity.SearchActivity

/**
 * The help-centre search screen.
 */
class HelpCentreSearchActivity : SearchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uv_search_activity)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.uv_search_menu, menu)
        setupSearch(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun isSearchEnabled() = !HelpCentre.isEmpty()
}
