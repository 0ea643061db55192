package app.lazygrid;

public final class EmptyPlaceholderProvider implements ItemScope {
   /**
    * Single shared instance; the class adds no members to ItemScope.
    */
   public static final EmptyPlaceholderProvider INSTANCE = new EmptyPlaceholderProvider();
}
