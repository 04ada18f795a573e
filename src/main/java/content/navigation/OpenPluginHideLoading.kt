/*
 * Posts false to the navigation repository's isBlocking flag; postValue lets any thread end the
 * blocking state.
 */
package content.navigation

class OpenPluginHideLoading(val navigation: ContentNavigation) {

    operator fun invoke() {
        navigation.repository.isBlocking.postValue(false)
    }

}
