package app.session;

import X2.a_2;

import java.util.HashSet;

/**
 * Empty subclass so that HashSet<String> is kept in the generic superclass signature despite
 * erasure.
 */
public final class SessionHashSetType extends a_2<HashSet<String>>
{
}
