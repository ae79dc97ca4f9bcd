/*
 * Describes a catalogue product with id, name, image URL, price, tag list, description, caution
 * text and an optional catch copy. The constructor requires every reference field except catchCopy
 * to be non-null. equals and hashCode cover all eight fields, so two products with the same id but
 * different tags or text are unequal. The tag list is compared and hashed by its contents through
 * List equality.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class Product {
    public final int productId;
    public final String name;
    public final String imageUrl;
    public final int price;
    public final List<String> tags;
    public final String description;
    public final String caution;
    public final String catchCopy;

    /**
     * The tags list is stored as given. Later changes the caller makes to that list show up in
     * this instance and alter equals and hashCode.
     */
    public Product(int productId, String name, String imageUrl, int price, List tags, String description, String caution, String catchCopy) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(caution, "caution");
        this.productId = productId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
        this.tags = tags;
        this.description = description;
        this.caution = caution;
        this.catchCopy = catchCopy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Product)) {
            return false;
        }
        Product product = (Product) obj;
        if (this.productId != product.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, product.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, product.imageUrl)) {
            return false;
        }
        if (this.price != product.price) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, product.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, product.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caution, product.caution)) {
            return false;
        }
        return Intrinsics.areEqual(this.catchCopy, product.catchCopy);
    }

    @Override
    public final int hashCode() {
        // The first expression folds productId, name, imageUrl, price and tags. That result is
        // multiplied by 31 before description and caution are folded in, and catchCopy is added
        // last, as 0 when null.
        int hash = (this.tags.hashCode() + ComposeHelper.hashIntStep(this.price, ComposeHelper.hashStringStep(this.imageUrl, ComposeHelper.hashStringStep(this.name, Integer.hashCode(this.productId) * 31, 31), 31), 31)) * 31;
        int hash2 = ComposeHelper.hashStringStep(this.caution, ComposeHelper.hashStringStep(this.description, hash, 31), 31);
        String catchCopy = this.catchCopy;
        return hash2 + (catchCopy == null ? 0 : catchCopy.hashCode());
    }

    @Override
    public final String toString() {
        // Labels use id for productId, and the tag list prints through its own toString.
        StringBuilder sb = new StringBuilder("Product(id=");
        sb.append(this.productId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", caution=");
        sb.append(this.caution);
        sb.append(", catchCopy=");
        return ComposeHelper.appendStringAndClose(sb, this.catchCopy, ')');
    }
}
