package listing

/**
 * The state a feed view model keeps of its list (MagazineViewModel.listState); nothing reads a member of
 * it yet.
 */
class ListState
