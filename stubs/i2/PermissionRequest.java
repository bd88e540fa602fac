package i2;

/**
 * Stand-in for the permission library's request: the permissions to ask for.
 */
public class PermissionRequest {
    final String[] permissions;

    PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(permissions);
        }
    }
}
