package app.factory;

import app.mapping.LocalSource;

/**
 * Fixes the type parameters to LocalSource and Object and adds no members.
 */
public final class XLocalMapper extends GenericFactory<LocalSource, Object> {
}
