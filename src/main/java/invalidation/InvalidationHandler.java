// A function object merged from the app's lambdas; its id picks the body. Id 3: the likes list's cell of one profile,
// a child of the list's article (SectionViewModel).
package invalidation;

import androidx.arch.core.util.Function;

import app.content.BasicProfile;
import app.pelvelin.PelveLinCellItem;

import context.BasicProfileContext;

import sections.SectionViewModel;

public final class InvalidationHandler implements Function {
    public final int id;
    public final Object owner;

    public InvalidationHandler(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.id) {
            case 3:
                return new PelveLinCellItem(new BasicProfileContext((BasicProfile) input, ((SectionViewModel) this.owner).section));
            default:
                throw new IllegalStateException("No function " + this.id);
        }
    }
}
