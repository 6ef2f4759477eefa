/*
 * Adds nothing to UserStorageBase; the constructor only forwards holder and type.
 */
package user.storage;

public final class DefaultUserStorage extends UserStorageBase
{

    public DefaultUserStorage(Object holder, int type)
    {
        super(holder, type);
    }
}
