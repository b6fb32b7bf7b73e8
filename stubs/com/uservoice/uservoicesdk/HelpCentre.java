// Stand-in for the help-centre service, which isn't here: it holds the articles and ideas that
// its caller supplies and answers a search with those whose title or text holds the query.
package com.uservoice.uservoicesdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HelpCentre {
    private static List<Entry> entries = new ArrayList<>();

    public static void setEntries(List<Entry> entries) {
        HelpCentre.entries = new ArrayList<>(entries);
    }

    public static boolean isEmpty() {
        return entries.isEmpty();
    }

    public static List<Entry> search(String query) {
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        List<Entry> found = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.title.toLowerCase(Locale.ROOT).contains(lowerQuery)
                    || entry.text.toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** An article, or an idea when idea is true; title and text are HTML. */
    public static final class Entry {
        public final String title;
        public final String text;
        public final boolean idea;

        public Entry(String title, String text, boolean idea) {
            this.title = title;
            this.text = text;
            this.idea = idea;
        }
    }
}
