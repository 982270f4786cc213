package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for EasyPermissions 1.x AfterPermissionGranted (the served 3.0.0 needs AndroidX): marks
 * a no-argument method that EasyPermissions.onRequestPermissionsResult runs again once every
 * permission asked for with this request code has been granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
