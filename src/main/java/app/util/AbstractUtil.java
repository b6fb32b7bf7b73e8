/*
 * An empty abstract class, visible only inside the app.util package.
 */
package app.util;

abstract class AbstractUtil {
}
