/*
 * Declares a package-private subclass of AbstractUtil that adds no members.
 */
package app.util;

class BaseUtil extends AbstractUtil {
}
