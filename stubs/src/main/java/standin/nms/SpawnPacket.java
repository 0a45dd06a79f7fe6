// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/**
 * PacketPlayOutNamedEntitySpawn and PacketPlayOutSpawnEntityLiving: a snapshot of the entity when
 * the packet was built (id, name, position, data watcher values).
 */
public abstract class SpawnPacket extends NmsPacket {

    private final int id;
    private final String entityKind;
    private final String name;
    private final String uuid;
    private final String position;
    private final String data;
    private final boolean nameVisible, invisible;

    protected SpawnPacket(NmsEntity entity, NmsDataWatcher watcher) {
        this.id = entity.getId();
        this.entityKind = entity.kind();
        this.name = entity.getNameText();
        this.uuid = entity.profile() == null ? null : String.valueOf(entity.profile().getId());
        this.position = entity.position();
        this.data = watcher == null || watcher.entries().isEmpty() ? null : watcher.entries().toString();
        this.nameVisible = entity.getCustomNameVisible();
        this.invisible = entity.isInvisible();
    }

    @Override
    protected String content() {
        StringBuilder sb = new StringBuilder("id=").append(id);
        if (uuid == null)
            sb.append(" type=").append(entityKind);
        sb.append(" name=").append(name);
        if (uuid != null)
            sb.append(" uuid=").append(uuid);
        sb.append(" at ").append(position);
        if (uuid == null) {
            if (nameVisible)
                sb.append(" nameVisible");
            if (invisible)
                sb.append(" invisible");
        }
        if (data != null)
            sb.append(" data=").append(data);
        return sb.toString();
    }
}
