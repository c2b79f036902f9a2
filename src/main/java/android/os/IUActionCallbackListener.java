/*
 * A binder callback through which the platform hands a tag and an argument; Stub lets an
 * implementation act as its own binder.
 */
package android.os;

/** The cloud phone platform's binder callback, as AIDL shapes it. */
public interface IUActionCallbackListener extends IInterface {

    void onActionReceived(String tag, String arg) throws RemoteException;

    abstract class Stub extends Binder implements IUActionCallbackListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
