/*
 * On every d() call, checks sender with ci.i_2.g, ignores the int argument and re-runs
 * PostViewModel.refreshValidity for the held view model.
 */
package app.reporter;

public final class PostValidationCallbackOne extends androidx.databinding.i_2.a_2 {
    public final PostViewModel viewModel;

    public PostValidationCallbackOne(PostViewModel postViewModel) {
        super();
        this.viewModel = postViewModel;
    }

    @Override
    public void d(int i10, androidx.databinding.i_2 sender) {
        ci.i_2.g(sender, "sender");
        PostViewModel.refreshValidity(this.viewModel);
    }

}
