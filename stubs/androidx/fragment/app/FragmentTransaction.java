// Stand-in for androidx fragment's FragmentTransaction, which is served only as an AAR that Maven
// puts on no class path: a type only, as the tab listeners receive it.
package androidx.fragment.app;

public abstract class FragmentTransaction {
}
