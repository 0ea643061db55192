/*
 * Defines a shared local value whose default provider always returns null.
 */
package ui.compose;

public abstract class ComposeDefaults {
    public static final locals.LocalValue NULL_STATE = scoping.LocalFactory.create(NullProvider.NULL_PROVIDER);
}
