package uservoice.res;

import com.server.auditor.ssh.client.R;

/**
 * View ids of the search screen's layout and menu.
 */
public final class IdResources {
    public static final int uv_view_flipper = R.id.uv_view_flipper;
    public static final int uv_action_search = R.id.uv_action_search;
}
