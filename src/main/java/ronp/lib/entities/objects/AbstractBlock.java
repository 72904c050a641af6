package ronp.lib.entities.objects;

/**
 * An object like a wall or a floor that no {@link Entity} can intersect with. Is considered in {@link GravityEntity}s
 * {@link NPImageInterface} loading process
 */
public interface AbstractBlock {

}
