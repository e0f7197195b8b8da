package listener;

/**
 * A device video row's two buttons (item_video): new project, edit project.
 */
public interface ItemListPresenter {
    void onCreateProject();

    void onEditProject();
}
