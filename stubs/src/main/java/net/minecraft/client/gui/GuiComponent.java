// Stand-in for Minecraft 1.19.4. Everything is drawn into CANVAS.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public abstract class GuiComponent
{
	// Host: the window's pixels at GUI scale; a test saves it as PNG.
	public static final BufferedImage CANVAS = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
	private static final Map<ResourceLocation, BufferedImage> IMAGES = new HashMap<>();

	static Graphics2D graphics(PoseStack poseStack)
	{
		Matrix4f m = poseStack.m_85850_().m_85861_();
		Graphics2D g = CANVAS.createGraphics();
		// Only the pose's 2D scale, shear and translation are kept, so depth is ignored and later
		// drawing covers earlier, whatever its z.
		g.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
		return g;
	}

	public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color)
	{
		Graphics2D g = graphics(poseStack);
		g.setColor(new Color(color, true));
		g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
		g.dispose();
	}

	public static void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) { m_93160_(poseStack, x, y, width, height, u, v, width, height, 256, 256); }

	// Draws the region (u, v, uWidth, vHeight) of the texture bound to unit 0 (a PNG on the class path), stretched over (x, y, width, height).
	public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight)
	{
		ResourceLocation location = RenderSystem.boundTexture(0);
		BufferedImage image = location == null ? null : IMAGES.computeIfAbsent(location, l -> {
			try (InputStream in = GuiComponent.class.getResourceAsStream("/assets/" + l.m_135827_() + "/" + l.m_135815_()))
			{
				return in == null ? null : ImageIO.read(in);
			}
			catch (IOException e) { throw new UncheckedIOException(e); }
		});
		// With no bound texture, or no such PNG on the class path, nothing is drawn, where the
		// game draws its missing-texture pattern.
		if (image == null) return;
		float sx = (float) image.getWidth() / textureWidth, sy = (float) image.getHeight() / textureHeight;
		Graphics2D g = graphics(poseStack);
		g.drawImage(image, x, y, x + width, y + height, Math.round(u * sx), Math.round(v * sy), Math.round((u + uWidth) * sx), Math.round((v + vHeight) * sy), null);
		g.dispose();
	}

	public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) { font.m_92750_(poseStack, text, x, y, color); }

	public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int color) { font.m_92750_(poseStack, text, x - font.m_92895_(text) / 2, y, color); }
}
