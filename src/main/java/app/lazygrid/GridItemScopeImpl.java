package app.lazygrid;

/**
 * Holds no state, so the one shared INSTANCE serves every caller.
 */
public final class GridItemScopeImpl implements ItemScope {
   /**
    * Single shared instance; the class adds no members to ItemScope.
    */
   public static final GridItemScopeImpl INSTANCE = new GridItemScopeImpl();
}
