package identity.credential;

import com.google.android.gms.tasks.Task;

/**
 * Stores password credentials asynchronously.
 */
public interface PasswordSaver {
    /**
     * Saves a password credential.
     *
     * @param request Save request.
     * @return Task
     */
    Task savePassword(PasswordSaveRequest request);
}
