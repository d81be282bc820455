// Stand-in for pl.aprilapps:easyphotopicker (not served): callbacks with empty error and cancel
// handlers, for callers that only handle picked images.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
