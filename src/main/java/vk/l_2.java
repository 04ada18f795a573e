// Stands for kotlinx.coroutines.internal.MainDispatcherLoader (a = dispatcher, the value of Dispatchers.Main).
package vk;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public class l_2 {
    public static final MainCoroutineDispatcher a = MainDispatcherLoader.dispatcher;
}
