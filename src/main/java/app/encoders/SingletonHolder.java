/*
 * Lazily creates one shared instance, synchronized so concurrent callers create at most one.
 */
package app.encoders;

public final class SingletonHolder
{
	public static SingletonHolder instance;

	public static synchronized void initInstance()
	{
		if(instance == null)
			instance = new SingletonHolder();
	}
}
